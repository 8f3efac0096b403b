package app.chat;

import app.chat.logging.LogCategory;
import app.chat.logging.Logger;
import app.chat.attach.AttachJobHandle;
import app.chat.attach.AttachJobRegistry;
import app.chat.attach.ChatRepositoryImpl;
import app.chat.attach.SurveySubmit;
import app.chat.ui.ClipboardController;
import bridatec.LogLevel;

/**
 * Click callback for chat item actions. Mode picks the action and also the concrete type the
 * target must have.
 */
public final class JobActions implements kotlin.jvm.functions.Function0 {

    public final int mode;

    public final ClipboardController callbacks;

    public final ChatItem target;

    public JobActions(ClipboardController callbacks, ChatItem target, int mode) {
        this.mode = mode;
        this.callbacks = callbacks;
        this.target = target;
    }

    /**
     * Looks the job up while holding the registry lock, but cancels it after releasing the lock.
     */
    private final Object cancelAttachJob() {
        ClipboardController callbacks = this.callbacks;
        long jobId = ((HostAttach) this.target).job.id;
        AttachJobRegistry registry = ((ChatRepositoryImpl) callbacks.viewModel.repository.impl).attachJobs;
        zf.k1_2 job;
        synchronized (registry.jobs) {
            AttachJobHandle it = (AttachJobHandle) registry.jobs.get(jobId);
            if (it != null) {
                job = it.job;
            } else {
                job = null;
            }
        }
        // An id missing from the registry does nothing.
        if (job != null) {
            bridatec.BridatecLogger sink = Logger.sink;
            LogCategory category = LogCategory.UI;
            LogLevel level = LogLevel.INFO;
            // The message is built only when INFO logging is enabled. A failure while building it
            // leaves the placeholder text.
            if (Logger.isEnabled(level)) {
                String message = "<log message failed>";
                try {
                    message = "attach job=" + jobId + " cancelled by user";
                } catch (Exception e) {
                }
                Logger.log(level, category, null, message);
            }
            job.c(null);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        zf.k1_2 confirmation;
        switch (this.mode) {
            // Modes 0 and 1 both launch DiagnosticsAction for the message and differ only in its
            // kind argument.
            case 0: {
                ClipboardController callbacks = this.callbacks;
                long messageId = ((DiagnosticsRequest) this.target).messageId;
                ChatViewModel viewModel = callbacks.viewModel;
                viewModel.launchForMessage(messageId, new DiagnosticsAction(viewModel, null, 0));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ClipboardController callbacks = this.callbacks;
                long messageId = ((DiagnosticsRequest) this.target).messageId;
                ChatViewModel viewModel = callbacks.viewModel;
                viewModel.launchForMessage(messageId, new DiagnosticsAction(viewModel, null, 1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ClipboardController callbacks = this.callbacks;
                long anchorId = ((Survey) this.target).anchorId;
                ChatViewModel viewModel = callbacks.viewModel;
                lk.c_2 transform = new lk.c_2(21);
                viewModel.setState(new SurveyStateUpdate(anchorId, transform));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                ClipboardController callbacks = this.callbacks;
                Survey event = (Survey) this.target;
                long jobId = event.jobId;
                long anchorId = event.anchorId;
                ChatViewModel viewModel = callbacks.viewModel;
                // Submitting needs a draft, a score and canSubmit. If any is missing, the click
                // does nothing.
                SurveyDraft draft = (SurveyDraft) ((ChatUiState) viewModel.uiState.getValue()).surveyDrafts.get(anchorId);
                if (draft != null) {
                    Integer score = draft.score;
                    if (score != null) {
                        int scoreValue = score;
                        if (draft.canSubmit()) {
                            lk.c_2 transform = new lk.c_2(22);
                            // The survey state is updated before the submit coroutine is launched.
                            viewModel.setState(new SurveyStateUpdate(anchorId, transform));
                            String trimmed = qf.m_2.U0(draft.comment).toString();
                            // A comment that is empty after trimming is sent as null.
                            String comment = trimmed.length() == 0 ? null : trimmed;
                            zf.b0_2.u(androidx.lifecycle.t0_2.i(viewModel), null, null,
                                    new SurveySubmit(viewModel, anchorId, jobId, scoreValue, comment, null), 3);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                return cancelAttachJob();
            }
            // Passes TRUE to the job's confirmation. No handle, or a handle without a
            // confirmation, does nothing.
            default: {
                ClipboardController callbacks = this.callbacks;
                long jobId = ((HostAttach) this.target).job.id;
                AttachJobRegistry registry = ((ChatRepositoryImpl) callbacks.viewModel.repository.impl).attachJobs;
                // Only the lookup holds the registry lock. The confirmation is completed after the
                // lock is released.
                synchronized (registry.jobs) {
                    AttachJobHandle it = (AttachJobHandle) registry.jobs.get(jobId);
                    if (it != null) {
                        confirmation = it.confirmation;
                    } else {
                        confirmation = null;
                    }
                }
                if (confirmation != null) {
                    confirmation.V(Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
