/*
 * Holds the resume state for a suspended identify call on BridatecSupportChat. The fields from
 * _profile to savedInt keep identify's locals across suspension. On resume it stores the result,
 * flags label and calls identify again with a null first argument and itself.
 */
package app.bridatec.support;

import ru.taldebex.core.model.profile.UserProfile;
import ru.taldebex.supportchat.bridatec.BridatecContact;
import ru.taldebex.supportchat.bridatec.BridatecSupportChat;

/** Состояние приостановленного вызова identify у BridatecSupportChat. */
public final class IdentifyContactContinuation extends ye.c_2 {
    public UserProfile _profile;
    public BridatecContact _contact;
    public int label;
    public long lastIdentifyMs;
    public hg.a_2 mutex;
    public int savedInt;
    public Object result;
    public final BridatecSupportChat chat;

    public IdentifyContactContinuation(BridatecSupportChat bridatecSupportChat, we.d_2 continuation) {
        this.chat = bridatecSupportChat;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume; the low bits keep the saved step number.
        this.label |= Integer.MIN_VALUE;
        Object identify = this.chat.identify(null, this);
        return identify;
    }
}
