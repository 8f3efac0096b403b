/*
 * Reports this app's running processes and the current one, and gates log output under the
 * FirebaseCrashlytics tag. getCurrentProcess builds on the companion's getRunningProcesses. The
 * class holds no fields, so INSTANCE and INSTANCE_FALLBACK behave the same.
 */
package app.crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import nb.c2
import nb.y0_2
import nb.z0_2

class ProcessInfoLogger {
    companion object {
        @JvmField
        val INSTANCE = ProcessInfoLogger()
        @JvmField
        val INSTANCE_FALLBACK = ProcessInfoLogger()

        @JvmStatic
        fun getRunningProcesses(context: Context): ArrayList<c2>? {
            val uid: Int = context.applicationInfo.uid
            val currentProcessName: String? = context.applicationInfo.processName
            val m = context.getSystemService("activity") as? ActivityManager
            var processes = m?.runningAppProcesses ?: emptyList()
            val processesList = processes.toMutableList()

            val rp = processesList.filter { it.uid == uid }

            return rp.mapTo(ArrayList<c2>(rp.size)) {
                val v = y0_2()
                val name = it.processName ?: run {
                    o1.d_2.f("Null processName")
                    // mapTo is inline, so this return exits getRunningProcesses itself: one
                    // process without a name makes the whole result null.
                    return null
                }
                v.a = name
                v.b = it.pid
                v.e = (v.e.toInt() or 1).toByte()
                v.c = it.importance
                v.e = (v.e.toInt() or 2).toByte()
                v.d = name == currentProcessName
                v.e = (v.e.toInt() or 4).toByte()
                return@mapTo v.a()
            }
        }
    }

    fun getCurrentProcess(context: Context): c2 {

        val pid = Process.myPid()
        val processes = getRunningProcesses(context)
        // Matches b against the current pid. With no match, the name comes from myProcessName
        // above TIRAMISU, from getProcessName at P and up, and stays empty below P.
        val selectedProcess = processes!!.firstOrNull { (it as z0_2).b == pid } ?: run {
            var name = ""
            val sdk = Build.VERSION.SDK_INT
            if (sdk > Build.VERSION_CODES.TIRAMISU) {
                name = Process.myProcessName()
            } else if (sdk >= Build.VERSION_CODES.P) {
                name = Application.getProcessName() ?: ""
            }

            val v = y0_2()
            v.a = name
            v.b = pid
            v.e = (v.e.toInt() or 1).toByte()
            v.c = 0
            v.d = false
            v.e = (v.e.toInt() or 2 or 4).toByte()
            return@run v.a()
        }

        return selectedProcess
    }

    fun isLoggable(i: Int): Boolean {
        // Levels 4 and above always pass; lower levels pass only when Log.isLoggable allows them
        // for the tag. So logVerbose (2) depends on that check, and logWarning (5) never does.
        return 4 <= i || Log.isLoggable("FirebaseCrashlytics", i)
    }

    fun logVerbose(str: String) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", str, null)
        }
    }

    fun logWarning(str: String, th: Exception) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", str, th)
        }
    }
}
