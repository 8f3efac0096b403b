/*
 * A one-argument function whose kind picks what happens to the argument. Branches copy UI states
 * with isLoading switched, read cursor rows, derive keys or type labels for chat items, tag
 * semantics events, or only cast the argument and return Unit. Every branch casts first, so a
 * value of the wrong type throws ClassCastException. The constructor that takes an
 * AccountRepository ignores it and selects kind 3.
 */
package app.ui.action

import client.AccountRepository

internal class StateReducer(private val kind:Int):Function1<Any,Any>{constructor(repository:AccountRepository):this(3)
override fun invoke(p0: Any): Any = when(kind){
0->(p0 as ru.taldebex.ui.password.PasswordUiState).copy(isLoading=false)
1->(p0 as ru.taldebex.ui.password.PasswordUiState).copy(isLoading=false)
2->(p0 as ru.taldebex.ui.password.PasswordUiState).copy(isLoading=false)
// Kind 3 casts the argument and then always throws NotImplementedError.
3-> {p0 as client.AccountEvent; throw NotImplementedError()}
// Returns whether the cursor moved to another row.
4 -> (p0 as db.Cursor2).moveToNext()
// Collects column 0 of every remaining row, truncating each Long to Int. For example, 4294967297
// becomes 1.
5 -> { var c=p0 as db.Cursor2; buildList { while(c.moveToNext())add((c.getLong(0)).toInt()) } }

6 ->{p0 as String; Unit}
7 ->{p0 as String; Unit}
8 ->{p0 as Boolean; Unit}
9 ->{val e = p0 as semantics.Event;semantics.markEvent(e); Unit}
10 ->(p0 as ru.taldebex.ui.payment.PaymentUiState).copy(isLoading=false)
11 ->(p0 as ru.taldebex.ui.payment.PaymentUiState).copy(isLoading=false)
12 ->(p0 as ru.taldebex.ui.payment.PaymentUiState).copy(isLoading=true)
13 ->(p0 as ru.taldebex.ui.payment.PaymentUiState).copy(isLoading=false)
14->(p0 as ru.taldebex.ui.payment.PaymentUiState).copy(isLoading=true)
15->(p0 as ru.taldebex.ui.payment.PaymentUiState).copy(isLoading=true)
// Logs the corruption as a warning and returns the default session config as the value to use in
// its place.
16-> {val e = p0 as datastore.DataException; android.util.Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", e); sessions.SessionConfigState.DEFAULT}
// Returns a shallow copy of the list.
17-> (p0 as List<Any?>).toList()
18-> (p0 as app.chat.ChatItem) . key
// Gives a label from the item's class and, for Mine and Theirs, from its attachment. A Mine with
// an image gives "mine-image", and a Theirs with no attachment gives "theirs".
19->{val it=p0 as app.chat.ChatItem;when(it){is app.chat.Mine->{val att=it.attachment;if(att==null)"mine"else if(att.isImage)"mine-image"else"mine-file"}is app.chat.Theirs->{val att=it.attachment;if(att==null)"theirs"else if(att.isImage)"theirs-image"else"theirs-file"}is app.chat.AutoReply->"auto-reply";is app.chat.SystemNotice->"system";is app.chat.DiagnosticsRequest->"diagnostics";is app.chat.Survey->"survey";is app.chat.DateHeader->"date";is app.chat.HostAttach->"host-attach"}}
20->{p0 as Long; Unit}
// Editable drafts are copied. Any other draft is returned as the same instance.
21->{p0 as app.chat.SurveyDraft;if(p0.isEditable())p0.copy()else p0}
22->(p0 as app.chat.SurveyDraft).copy(phase=app.chat.SendStatus.Sending)
23->(p0 as ru.taldebex.ui.paymentgate.PaymentGateUiState).copy(isLoading=true)
24->(p0 as ru.taldebex.ui.paymentgate.PaymentGateUiState).copy(isLoading=false)
25->{p0 as semantics.Event; Unit}
// Uppercases the first character in the ROOT locale, so "xyz" gives "X". An empty string throws
// NoSuchElementException from first().
26->{val s = p0 as String; s.first().toString().uppercase(java.util.Locale.ROOT)}
27->{p0 as String; Unit}
28->{val event = p0 as semantics.Event; semantics.tagEvent(event); Unit}
else-> {val event = p0 as semantics.Event; event.set(semantics.EventKeys.flag, Unit); Unit}
}
}
