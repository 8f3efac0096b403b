/*
 * Zero-argument callback whose action is picked by kind, with first and second as the two captured
 * values that each branch casts to its own types. Branches that produce a value return it. The
 * rest fall through and return Unit. Any kind outside 0 to 28 opens an input stream for the Uri
 * through a ContentResolver and returns null if that throws. The secondary constructor fixes kind
 * at 25.
 */
package app.lambdas

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.measurement.k4_2
import java.io.File
import kotlin.jvm.internal.Ref
import ru.taldebex.R
import ru.taldebex.core.data.diagnostics.DiagnosticsRepository
import ru.taldebex.entity.api.ServerEnv
import ru.taldebex.ui.authlaunch.AuthLaunchFragment
import ru.taldebex.ui.main.MainFragment
import ru.taldebex.ui.main.NotificationUi
import ru.taldebex.ui.main.ReceiptRowUi
import ru.taldebex.ui.meters.MetersFragment
import ru.taldebex.ui.talranex.OfficeItem
import ru.taldebex.ui.talranex.TalraNexFragment
import ru.taldebex.ui.password.PasswordActions
import ru.taldebex.ui.password.PasswordFragment
import ru.taldebex.ui.password.PasswordUiState
import ru.taldebex.ui.payment.PaymentFragment

class DispatchLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : Function0<Any?> {

    // "send logs" action; the middle argument is not used.
    constructor(first: Function1<*, *>, @Suppress("UNUSED_PARAMETER") ignored: oe.l0_2, second: u0.u0_2<*>) : this(first, 25, second)

    override fun invoke(): Any? {
        when (kind) {
            // Probes with the value's i field and returns the description of the probe result.
            0 -> { val r = first as DiagnosticsRepository; val t = second as rg.y_2; return r.prober.probe(t.i).describe() }
            1 -> { val r = first as DiagnosticsRepository; val d = second as File; return r.snapshotter.snapshot(d) }
            2 -> { val fr = first as AuthLaunchFragment; val env = second as ServerEnv; fr.viewModel.onEnvSelected(env) }
            3 -> { val fr = first as Fragment; fr.startActivity(Intent.createChooser(second as Intent, fr.getString(R.string.report_chooser_title))) }
            // The id is parsed as a URI and set as the data of the Intent held in the built
            // object's u field. The activity is then started with its v field as the options
            // Bundle.
            4 -> { val fr = first as MainFragment; val id = second as String; val tabs = f2.v0_2().b(); val context = fr.requireContext(); val uri = Uri.parse(id); val intent = tabs.u as Intent; intent.data = uri; context.startActivity(intent, tabs.v as Bundle?) }
            // False only when the first accessor yields null and the second yields false; every
            // other combination gives true.
            5 -> { val firstState = first as u0.u0_2<*>; val secondState = second as u0.u0_2<*>; return if (MainFragment.`_access$Content$lambda$3`(firstState) == null && !MainFragment.`_access$Content$lambda$6`(secondState)) false else true }
            // True only when the first function returns false and the second returns true.
            6 -> { val space = (first as hk.p_2).invoke() as Boolean; return !space && ((second as ee.s_2).invoke() as Boolean) }
            7 -> { (first as (String) -> Unit).invoke((second as NotificationUi).id) }
            8 -> { (first as (ReceiptRowUi) -> Unit).invoke(second as ReceiptRowUi) }
            9 -> { val fr = first as MetersFragment; val u = second as android.net.Uri; fr.galleryLauncher.launch(u) }
            10 -> { val fr = first as MetersFragment; val data = second as android.content.Intent; fr.startActivity(data) }
            11 -> { val fr = first as TalraNexFragment; fr.startActivity(Intent.createChooser(second as Intent, fr.getString(R.string.offices_choose_app))) }
            12 -> { (first as (String) -> Unit).invoke((second as OfficeItem).id) }
            // The flag makes only the first call act; later calls do nothing. It calls i() on m.a
            // when set, otherwise m.b(1).
            13 -> { val touched = first as Ref.BooleanRef; val owner = second as n8.c_2; if (!touched.element) { touched.element = true; val m = owner.t; val target = m.a; if (target != null) target.i() else m.b(1) } }
            // Each entry's file is deleted only when locked.h accepts it. The list is then cleared
            // to null, so a repeat call deletes nothing.
            14 -> { val logs = first as Ref.ObjectRef<Any?>; val locked = second as le.q; val entry = logs.element as List<*>?; if (entry != null) for (r in entry) { val file = (r as pd.c_2).a; if (file != null && locked.h(file)) file.delete() }; logs.element = null }
            15 -> return (first as (le.a1_2) -> Any?).invoke(second as le.a1_2) as cg.i
            16 -> { val f = first as Function0<*>; val d = second as PasswordFragment; f.invoke(); d.viewModel.confirmExit() }
            // onSave runs only while the save button is enabled.
            17 -> { val st = first as PasswordUiState; val acts = second as PasswordActions; if (st.buttonEnabled) acts.onSave.invoke() }
            // Returns the preferences file named by key in private mode.
            18 -> { val fr = first as Context; val key = second as String; return fr.getSharedPreferences(key, Context.MODE_PRIVATE) }
            19 -> { val f = first as Function0<*>; val d = second as PaymentFragment; f.invoke(); d.viewModel.onPaymentAcceptedOk() }
            20 -> { val a = first as ne.o_2; val d = second as me.l_2; a.b?.let { d.d(it) } }
            // True unless the key is set and the list is scrolled or an item reaches past the viewport end; then whether the key is among the visible items.
            21 -> { val pr = first as c0.j0_2; val u = second as String?; val x = pr.j(); val size = x.q; val end = (k4_2.c(size.l(), size.d()) and 0xffffffffL).toInt() + x.k - x.o; val items = x.j as Collection<*>; val allFit = items.none { (it as c0.y_2).q_2 > end }; if ((pr.h() != 0 || !allFit) && u != null) return items.any { (it as c0.y_2).l == u }; return true }
            // Creates ng.u_2 sized to the entry count, then registers each entry name with false.
            22 -> { val enc = first as ng.v_2; val name = second as String; return ng.u_2(name, enc.a.size).also { inner -> for (p in enc.a) inner.l(p.name, false) } }
            23 -> { (first as (Any?) -> Any?).invoke((second as ne.k_2).b) }
            24 -> { val t = first as g2.u2_2; val h = second as String; t.a(h); return true }
            // The state is set to false before the send_logs request goes out.
            25 -> { val pull = first as (String) -> Unit; val c = second as u0.u0_2<Boolean>; c.value = false; pull("send_logs") }
            // For each index, names are taken only when exactly one og.t_2 element is present.
            // Each name maps to its index, and a repeated name throws, even within one index. If
            // index 1 suggests "x" twice, the second "x" finds 1 already mapped and throws. The
            // label is "enum value" when saved.c() equals lg.h_2.d, otherwise "property". An empty
            // map becomes emptyMap.
            26 -> { val saved = first as lg.e_2; val contract = second as og.c_2; val sink = LinkedHashMap<String, Int>(); pg.k_2.n(saved, contract); val upto = saved.d(); for (b in 0 until upto) { val l = ArrayList<og.t_2>(); for (d in saved.i(b)) if (d is og.t_2) l.add(d); val pos = if (l.size == 1) l[0] else null; val ok = pos; val slot = ok?.names; if (slot != null) for (q in slot) { val extra = if (saved.c() == lg.h_2.d) "enum value" else "property"; if (q in sink) throw jg.g_2("The suggested name '" + q + "' for " + extra + " " + saved.e(b) + " is already one of the names for " + extra + " " + saved.e(sink.getValue(q)) + " in " + saved.toString()) else sink[q] = b } }; return sink.takeUnless { it.isEmpty() } ?: emptyMap<String, Int>() }
            // Runs done first, then skip.
            27 -> { val done = first as Function0<*>; val skip = second as Function0<*>; done.invoke(); skip.invoke() }
            // Searches from position 0 and returns qf.h_2 for the first match, or null when
            // nothing matches.
            28 -> { val pat = first as qf.k_2; val input = second as CharSequence; val engine = pat.t.matcher(input); return if (engine.find(0)) qf.h_2(engine, input) else null }
            else -> { val h = first as wd.f1_2; val e = second as Uri; val ru = h.j; return try { (ru.u as ContentResolver).openInputStream(e) } catch (ex: Exception) { null } }
        }
        // Reached by kinds 2–4, 7–14, 16, 17, 19, 20, 23, 25 and 27, which have no return of their
        // own.
        return Unit
    }
}
