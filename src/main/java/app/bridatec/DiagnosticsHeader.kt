/*
 * Groups the device, app, server and sync values that describe the context of a diagnostics
 * report.
 */
package app.bridatec

data class DiagnosticsHeader(
  val sdkVersion: String,
  val appVersion: String,
  val packageName: String,
  val device: String,
  val apiLevel: Int,
  val firmware: String,
  val locale: String,
  val timeZone: String,
  val deviceTime: String,
  val serverHost: String,
  val serverVersion: String,
  val socketState: String,
  val lastSyncAt: String?,
  val pending: Int,
  val failed: Int,
  val conversations: Int
)
