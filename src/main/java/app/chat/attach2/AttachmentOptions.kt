/*
 * Renders the attachment menu rows into the caller's column: fixed photo and file entries, an
 * optional camera entry, then a divider and one row per extra attach action. Every row's click
 * first sets the shared scope flag to false and only then calls its callback. Extra actions are
 * resolved once per change of attachments, resources or theme. A label that is not a string
 * resource drops the action, while an icon that cannot be loaded keeps the action with a null
 * icon. Each problem is logged as a warning, but only when Logger has WARN enabled.
 */
package app.chat.attach2

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import bridatec.AttachAction
import bridatec.LogLevel

import io.github.galvador.bridatec.ui.chat.cells.AttachmentCell
import io.github.galvador.bridatec.ui.chat.cells.drawableResourceTypes

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

import app.chat.logging.Logger
import app.chat.logging.LogCategory

import ru.tmtka.itpc.android.R

/**
 * Holds the callbacks and state for one menu render; scope is the single flag that every row's
 * click writes to, and disabledActions decides whether the extra action rows are enabled.
 */
class AttachmentOptions(
    val onPhotoClick: () -> Unit,
    val onFileClick: () -> Unit,
    val showCamera: Boolean,
    val onCameraClick: () -> Unit,
    val attachments: ImmutableList<AttachAction>,
    val scope: MutableState<Boolean>,
    val disabledActions: ImmutableSet<String>,
    val onIconClick: (String) -> Unit
){
    @Composable
    fun ColumnScope.render() {
        AttachmentCell(
            text = stringResource(R.string.bridatec_attach_photo),
            icon = AttachmentIcons.Photo,
            onClick = remember(onPhotoClick) {
                {
                    // The flag is already false by the time the photo handler runs, so the handler
                    // sees it cleared.
                    scope.value = false
                    onPhotoClick()
                }
            }
        )
        AttachmentCell(
            text = stringResource(R.string.bridatec_attach_file),
            icon = AttachmentIcons.File,
            onClick = remember(onFileClick) {
                {
                    scope.value = false
                    onFileClick()
                }
            }
        )
        if (showCamera) {
            AttachmentCell(
                text = stringResource(R.string.bridatec_attach_camera),
                icon = AttachmentIcons.Camera,
                onClick = remember(onCameraClick) {
                    {
                        scope.value = false
                        onCameraClick()
                    }
                }
            )
        }
        val context = LocalContext.current
        val resources = context.resources
        val theme = context.theme
        // Resource lookups and icon decoding run only when attachments, resources or theme change,
        // not on every recomposition.
        val attachActions = remember(attachments, resources, theme) {
            buildList {
                for (attachAction in attachments) {
                    // The label has to be a string resource, otherwise the action is skipped
                    val labelType = try {
                        // An unknown ID throws NotFoundException, which becomes null and so fails
                        // the "string" check below; an ID that names a drawable gives "drawable"
                        // and is skipped the same way.
                        resources.getResourceTypeName(attachAction.actionId)
                    } catch (e: Resources.NotFoundException) {
                        null
                    }
                    if (labelType != "string") {
                        if (Logger.isEnabled(LogLevel.WARN)) {
                            Logger.log(
                                LogLevel.WARN,
                                LogCategory.UI,
                                null,
                                "attach action=send_logs label is not a string resource"
                            )
                        }
                        continue
                    }

                    // extraId is read as the icon's resource ID, checked separately from the
                    // label.
                    val drawableResId = attachAction.extraId
                    val type = try {
                        resources.getResourceTypeName(drawableResId)
                    } catch (e: Resources.NotFoundException) {
                        null
                    }
                    // A missing or unusable icon still keeps the action, just without an icon
                    val icon: AttachIcon? = if (type in drawableResourceTypes) {
                        try {
                            // A null root tag is loaded as a BitmapDrawable, and a non-bitmap
                            // drawable there throws ClassCastException, caught below. A "vector"
                            // root goes through vectorResource with the current theme, and any
                            // other root gives no icon.
                            val xmlRootTag = resources.xmlRootTag(drawableResId)
                            when (xmlRootTag) {
                                null -> BitmapAttachIcon(
                                    (resources.getDrawable(drawableResId, null) as BitmapDrawable).bitmap.asImageBitmap()
                                )
                                "vector" -> VectorAttachIcon(
                                    ImageVector.vectorResource(
                                        theme = theme,
                                        res = resources,
                                        resId = drawableResId,
                                    )
                                )
                                else -> {
                                    if (Logger.isEnabled(LogLevel.WARN)) {
                                        val message = try {
                                            "attach action=send_logs icon root=$xmlRootTag is not a vector, no icon"
                                        } catch (e: Exception) {
                                            "<log message failed>"
                                        }
                                        Logger.log(LogLevel.WARN, LogCategory.UI, null, message)
                                    }
                                    null
                                }
                            }
                        } catch (e: Exception) {
                            if (Logger.isEnabled(LogLevel.WARN)) {
                                val message = try {
                                    "attach action=send_logs icon not loaded ${e::class.java.simpleName}"
                                } catch (e1: Exception) {
                                    "<log message failed>"
                                }
                                Logger.log(LogLevel.WARN, LogCategory.UI, null, message)
                            }
                            null
                        }
                    } else {
                        if (Logger.isEnabled(LogLevel.WARN)) {
                            Logger.log(
                                LogLevel.WARN,
                                LogCategory.UI,
                                null,
                                "attach action=send_logs icon is not a drawable"
                            )
                        }
                        null
                    }
                    // The action is added even when icon is null, leaving the null case to
                    // AttachActionIcon.
                    add(LoadedAttachAction(attachAction, icon))
                }
            }
        }

        // The divider and the extra rows appear only if at least one action got past the label
        // check.
        if (attachActions.isNotEmpty()) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 4.dp),
                color = MaterialTheme.colorScheme.outlineVariant,
            )
            for (loaded in attachActions) {
                val inProgress = disabledActions.contains("send_logs")
                // While the action is in progress, the row is disabled and shows the Loading icon
                // in place of its own.
                AttachmentCell(
                    text = stringResource(loaded.attachAction.actionId),
                    icon = { AttachActionIcon(loaded) },
                    isEnabled = !inProgress,
                    disableIcon = if (inProgress) AttachmentIcons.Loading else null,
                    onClick = remember(onIconClick, loaded) {
                        {
                            scope.value = false
                            onIconClick("send_logs")
                        }
                    }
                )
            }
        }
    }
}
