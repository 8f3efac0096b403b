package app.chat

/** One-shot effect of the attachment flow, handled once by the chat screen. */
interface AttachmentEffect

/** Ask for the camera permission before capturing a photo. */
data object RequestCameraEffect : AttachmentEffect

/** Open the camera to capture a photo into a cache file. */
data object CaptureCameraEffect : AttachmentEffect
