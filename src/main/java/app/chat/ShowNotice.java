/*
 * A field-less attachment effect: every ShowNotice equals every other, and its hash and text both
 * use the resource id R.string.bridatec_diag_sent.
 */
package app.chat;


import ru.tmtka.itpc.android.R;

public final class ShowNotice implements AttachmentEffect {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShowNotice)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return R.string.bridatec_diag_sent;
    }

    @Override
    public String toString() {
        return "ShowNotice(message=" + R.string.bridatec_diag_sent + ")";
    }
}
