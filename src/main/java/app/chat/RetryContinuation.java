package app.chat;

/**
 * Continuation that re-enters resend with the stored result.
 */
public final class RetryContinuation extends ye.c_2 {

    public Object result;

    public int label;

    public final ChatViewModel viewModel;

    public String text;

    public RetryContinuation(ChatViewModel viewModel, ye.c_2 completion) {
        this.viewModel = viewModel;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, then calls resend with null arguments and this continuation.
        this.label |= 0x80000000;
        return ChatViewModel.resend(this.viewModel, null, null, this);
    }
}
