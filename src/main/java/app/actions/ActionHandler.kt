/*
 * Bundles many small one-argument operations into one function object, where a fixed string
 * argument and an integer opcode chosen at construction decide what invoke does to the receiver it
 * is given. Most opcodes return a copy of a UI state object with one field replaced by the
 * argument. Others run SQL against the contact_attributes or pending_messages tables and close the
 * statement when done. The rest hand the argument to routines of k_2 and u_2 and return Unit.
 * Every branch casts o with as, so the caller must pair each opcode with a receiver of the
 * matching type or get a ClassCastException.
 */
package app.actions

import app.chat.SurveyDraft
import app.db.entity.ContactAttributeEntity
import app.db.entity.PendingMessageEntity
import m2.k_2
import m2.s_2
import m2.u_2
import ru.taldebex.core.designsystem.components.input.PhoneInput
import ru.taldebex.ui.addaccount.AddAccountUiState
import ru.taldebex.ui.authlaunch.AuthLaunchUiState
import ru.taldebex.ui.authlaunch.LoginKind
import ru.taldebex.ui.code.CodeInputUiState
import ru.taldebex.ui.main.MainUiState
import ru.taldebex.ui.password.PasswordUiState
import ru.taldebex.ui.payment.PaymentUiState
import ru.taldebex.ui.phoneinput.PhoneInputUiState
import ru.taldebex.ui.profile.ProfileUiState
import ru.taldebex.ui.profile.defaultFlags
import ru.taldebex.ui.receipt.ReceiptSettingsUiState

/**
 * Implements (Any?) -> Any?, so an instance can go anywhere such a function is accepted; argument
 * and opcode are vals, so one instance always performs the same operation on each call.
 */
class ActionHandler(
    val argument: String,
    val opcode: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        // Any opcode outside 0 through 28, negative values included, falls through to the else
        // branch at the bottom and is treated as a receipt-settings email update.
        when (opcode) {
            // Keeps only digit characters, so an argument of "+7 (900) 12" becomes the account
            // "790012".
            0 -> return (o as AddAccountUiState).copy(
                account = argument.filter(Char::isDigit),
            )

            1 -> {
                val _tmpThis = o as v5.a_2
                val _stmt =
                    _tmpThis.U("SELECT * FROM contact_attributes WHERE state = ? ORDER BY key")
                try {
                    val _argIndex = 1
                    _stmt.D(_argIndex, argument);
                    // The column names are passed once before the row loop, and the resulting
                    // indices are reused for every row instead of being recomputed per row.
                    val _cursorIndexOfKey = d8.h_2.s(_stmt, "key")
                    val _cursorIndexOfValueJson =
                        d8.h_2.s(_stmt, "valueJson")
                    val _cursorIndexOfVersion = d8.h_2.s(_stmt, "version")
                    val _cursorIndexOfState = d8.h_2.s(_stmt, "state")
                    val _result = mutableListOf<ContactAttributeEntity>()
                    while (_stmt.N()) {
                        val _item: ContactAttributeEntity
                        val _tmpKey: String
                        _tmpKey = _stmt.l(_cursorIndexOfKey)
                        val _tmpValueJson: String
                        _tmpValueJson = _stmt.l(_cursorIndexOfValueJson)
                        val _tmpVersion: Long
                        _tmpVersion = _stmt.getLong(_cursorIndexOfVersion)
                        val _tmpState: String
                        _tmpState = _stmt.l(_cursorIndexOfState)
                        _item = ContactAttributeEntity(_tmpKey, _tmpValueJson, _tmpVersion, _tmpState)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The finally block closes the statement even when reading a column throws,
                    // and also after the return inside try has produced its value.
                    _stmt.close()
                }
            }

            2 -> {
                val _tmpThis = o as v5.a_2
                // Returns Unit whether or not any row had this echoId, so callers cannot tell a
                // deleted row from a missing one.
                val _stmt = _tmpThis.U("DELETE FROM pending_messages WHERE echoId = ?")
                try {
                    val _argIndex = 1
                    _stmt.D(_argIndex, argument);
                    _stmt.N()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }

            3 -> {
                val _tmpThis = o as v5.a_2
                // At most one row is read: the if takes only the first match, and a missing echoId
                // yields null rather than an exception.
                val _stmt = _tmpThis.U("SELECT * FROM pending_messages WHERE echoId = ?")
                try {
                    val _argIndex = 1
                    _stmt.D(_argIndex, argument);
                    val _cursorIndexOfEchoId = d8.h_2.s(_stmt, "echoId")
                    val _cursorIndexOfConversationId =
                        d8.h_2.s(_stmt, "conversationId")
                    val _cursorIndexOfContent = d8.h_2.s(_stmt, "content")
                    val _cursorIndexOfAttachmentPath =
                        d8.h_2.s(_stmt, "attachmentPath")
                    val _cursorIndexOfAttachmentMime =
                        d8.h_2.s(_stmt, "attachmentMime")
                    val _cursorIndexOfKind = d8.h_2.s(_stmt, "kind")
                    val _cursorIndexOfState = d8.h_2.s(_stmt, "state")
                    val _cursorIndexOfCreatedAt =
                        d8.h_2.s(_stmt, "createdAt")
                    val _cursorIndexOfConversationAttributes =
                        d8.h_2.s(_stmt, "conversationAttributes")
                    val _cursorIndexOfPosted = d8.h_2.s(_stmt, "posted")
                    val _result: PendingMessageEntity?
                    if (_stmt.N()) {
                        val _tmpEchoId: String
                        _tmpEchoId = _stmt.l(_cursorIndexOfEchoId)
                        // The conversationId, content, attachment and conversationAttributes
                        // columns are tested for SQL NULL before reading, while kind, state and
                        // createdAt are read directly as non-null.
                        val _tmpConversationId: Long?
                        if (_stmt.isNull(_cursorIndexOfConversationId)) {
                            _tmpConversationId = null
                        } else {
                            _tmpConversationId = _stmt.getLong(_cursorIndexOfConversationId)
                        }
                        val _tmpContent: String?
                        if (_stmt.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null
                        } else {
                            _tmpContent = _stmt.l(_cursorIndexOfContent)
                        }
                        val _tmpAttachmentPath: String?
                        if (_stmt.isNull(_cursorIndexOfAttachmentPath)) {
                            _tmpAttachmentPath = null
                        } else {
                            _tmpAttachmentPath = _stmt.l(_cursorIndexOfAttachmentPath)
                        }
                        val _tmpAttachmentMime: String?
                        if (_stmt.isNull(_cursorIndexOfAttachmentMime)) {
                            _tmpAttachmentMime = null
                        } else {
                            _tmpAttachmentMime = _stmt.l(_cursorIndexOfAttachmentMime)
                        }
                        val _tmpKind: String
                        _tmpKind = _stmt.l(_cursorIndexOfKind)
                        val _tmpState: String
                        _tmpState = _stmt.l(_cursorIndexOfState)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt)
                        val _tmpConversationAttributes: String?
                        if (_stmt.isNull(_cursorIndexOfConversationAttributes)) {
                            _tmpConversationAttributes = null
                        } else {
                            _tmpConversationAttributes =
                                _stmt.l(_cursorIndexOfConversationAttributes)
                        }
                        val _tmpPosted: Boolean
                        val _tmp: Int
                        // The posted column holds an integer flag, so any nonzero value decodes to
                        // true and 0 to false, matching the 0 and 1 written by opcodes 5 and 6.
                        _tmp = _stmt.getLong(_cursorIndexOfPosted).toInt()
                        _tmpPosted = _tmp != 0
                        _result = PendingMessageEntity(
                            _tmpEchoId,
                            _tmpConversationId,
                            _tmpContent,
                            _tmpAttachmentPath,
                            _tmpAttachmentMime,
                            _tmpKind,
                            _tmpState,
                            _tmpCreatedAt,
                            _tmpConversationAttributes,
                            _tmpPosted,
                        )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            4 -> {
                val _tmpThis = o as v5.a_2
                // Runs the same delete as opcode 2, with identical behaviour.
                val _stmt = _tmpThis.U("DELETE FROM pending_messages WHERE echoId = ?")
                try {
                    val _argIndex = 1
                    _stmt.D(_argIndex, argument);
                    _stmt.N()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }

            5 -> {
                val _tmpThis = o as v5.a_2
                val _stmt =
                    _tmpThis.U("UPDATE pending_messages SET posted = 0 WHERE echoId = ?")
                try {
                    val _argIndex = 1
                    _stmt.D(_argIndex, argument);
                    _stmt.N()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }

            6 -> {
                val _tmpThis = o as v5.a_2
                val _stmt =
                    _tmpThis.U("UPDATE pending_messages SET posted = 1 WHERE echoId = ?")
                try {
                    val _argIndex = 1
                    _stmt.D(_argIndex, argument);
                    _stmt.N()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }

            7 -> {
                val state = o as AuthLaunchUiState
                // The when covers all three LoginKind cases used here. Account logins are reduced
                // to digits before being passed to qf.m_2.T0 with 9. Phone logins go through
                // PhoneInput.normalizeLogin. Email logins are stored exactly as typed.
                return when (state.kind) {
                    LoginKind.ACCOUNT -> state.copy(
                        login = qf.m_2.T0(9, argument.filter(Char::isDigit)),
                    )

                    LoginKind.PHONE -> state.copy(
                        login = PhoneInput.normalizeLogin(
                            argument,
                        ),
                    )

                    LoginKind.EMAIL -> state.copy(login = argument)
                }
            }

            // Opcodes 8, 9 and 11 through 14 store the raw argument in a single field with no
            // trimming or validation.
            8 -> return (o as AuthLaunchUiState).copy(password = argument)
            9 -> return (o as CodeInputUiState).copy(code = argument)
            10 -> return (o as MainUiState).copy(hasAccount = argument != null)
            11 -> return (o as PasswordUiState).copy(passRepeat = argument)
            12 -> return (o as PasswordUiState).copy(pass = argument)
            13 -> return (o as PaymentUiState).copy(amountText = argument)
            14 -> return (o as PaymentUiState).copy(penaltiesText = argument)
            15 -> {
                val draft = o as SurveyDraft
                // A draft that is not editable is returned as the same instance, so the comment
                // typed by the user is silently discarded.
                return if (draft.isEditable) draft.copy(comment = argument) else draft
            }

            16 -> {
                // Trims trailing punctuation from the match; ranges of 8 characters or fewer are dropped.
                val m = o as MatchResult
                // The match indices are used to read characters of argument, so the MatchResult
                // must come from searching this same string. For example, with argument
                // "example.com)." matched at 0..12, the trailing '.' and ')' are skipped, end
                // stops at 10, and "example.com" (11 characters) is returned as range 0..10. The
                // loop stops at range.first, so at least one character always remains.
                var end = m.range.last
                while (end > m.range.first && argument[end] in ".,;:!?)]}'\"") end--
                val range = IntRange(m.range.first, end)
                return if (argument.substring(range).length > 8) range else null
            }

            // Opcodes 17 and 22 make the identical call, and opcodes 19, 20 and 24 all reduce to
            // the same u_2.d call with the argument.
            17 -> {
                (o as k_2).c(s_2.b, argument)
                return Unit
            }

            18 -> {
                u_2.g(o as k_2, argument)
                return Unit
            }

            19 -> {
                u_2.d(o as k_2, argument)
                return Unit
            }

            20 -> {
                val receiver = o as k_2
                val text = argument
                u_2.d(receiver, text)
                return Unit
            }

            21 -> {
                val receiver = (o as k_2)
                u_2.d(receiver, argument)
                // u_2.f runs only after u_2.d has received the argument; this extra step is the
                // only difference from opcode 19.
                u_2.f(receiver)
                return Unit
            }

            22 -> {
                (o as k_2).c(s_2.b, argument)
                return Unit
            }

            // Phone numbers go through the same PhoneInput.normalizeLogin used for phone logins in
            // opcode 7.
            23 -> return (o as PhoneInputUiState).copy(phone = PhoneInput.normalizeLogin(argument))
            24 -> {
                val receiver = o as k_2
                val flags = defaultFlags
                u_2.d(receiver, argument);
                return Unit
            }

            // Opcodes 25 to 27 each replace one profile field with the raw argument and leave the
            // other fields of the copied state unchanged.
            25 -> return (o as ProfileUiState).copy(firstName = argument)
            26 -> return (o as ProfileUiState).copy(email = argument)
            27 -> return (o as ProfileUiState).copy(lastName = argument)
            28 -> {
                val n = o as String
                // When qf.m_2.C0 accepts n, the longer of n and argument is kept, with n winning a
                // tie. Otherwise the argument is prepended, so n = "12" with argument "abc" gives
                // "abc12".
                return if (qf.m_2.C0(n)) {
                    if (n.length >= argument.length) n else argument
                } else argument + n
            }

            else -> return (o as ReceiptSettingsUiState).copy(email = argument)
        }
    }
}
