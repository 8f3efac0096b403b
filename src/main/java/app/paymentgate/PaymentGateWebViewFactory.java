/*
 * Serves two PaymentGateFragment jobs, chosen by variant. With 0, the argument is a Context and
 * the result is a WebView. Its PaymentWebViewClient gets the fragment's view model and a
 * TrustManagerFactory built only from the certificates named in
 * PaymentGateFragment.certificateNames. The view is configured, cleared and pointed at the URL in
 * the fragment's bundle. With any other value, the argument is a PaymentGateViewModel.Factory and
 * the result is the view model it creates from that bundle.
 */
package app.paymentgate;

import android.content.Context;
import android.util.Base64;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManagerFactory;

import kotlin.io.ByteStreamsKt;

import ru.taldebex.ui.paymentgate.PaymentGateBundle;
import ru.taldebex.ui.paymentgate.PaymentGateFragment;
import ru.taldebex.ui.paymentgate.PaymentGateFragmentKt;
import ru.taldebex.ui.paymentgate.PaymentGateViewModel;

import kotlin.collections.CollectionsKt;

public final class PaymentGateWebViewFactory implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final PaymentGateFragment fragment;

    public PaymentGateWebViewFactory(PaymentGateFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            int variant = this.variant;
            PaymentGateFragment fragment = this.fragment;
            switch (variant) {
                case 0:
                    {
                        Context context = (Context) o;
                        PaymentGateFragment.Companion companion = PaymentGateFragment.Companion;
                        WebView view = new WebView(context);
                        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                        List names = PaymentGateFragment.certificateNames;
                        // names is a List, so this is its size; the 10 is used only when the
                        // argument is not a collection.
                        int capacity = CollectionsKt.collectionSizeOrDefault(names, 10);
                        ArrayList certificateStreams = new ArrayList<>(capacity);
                        // Reads each PEM certificate from raw resources and decodes its body
                        for (String name : (List<String>) names) {
                            // Each name is looked up as a raw resource in the activity's package,
                            // so the fragment must be attached to an activity at this point.
                            InputStream stream = fragment.getResources()
                                    .openRawResource(fragment.getResources()
                                    .getIdentifier(name, "raw", fragment.requireActivity().getPackageName()));
                            String pem;
                            try {
                                byte[] bytes = ByteStreamsKt.readBytes(stream);
                                // ISO-8859-1 maps every byte to exactly one char, so the file text
                                // keeps every byte.
                                Charset charset = StandardCharsets.ISO_8859_1;
                                pem = new String(bytes, charset);
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    kotlin.io.CloseableKt.closeFinally(stream, e);
                                }
                            }
                            stream.close();
                            // The trimmed text goes to pemKeyContent, and the result is
                            // Base64-decoded into the bytes that the X.509 parser reads.
                            byte[] bytes = Base64.decode(PaymentGateFragmentKt.pemKeyContent(kotlin.text.StringsKt.trim((CharSequence) pem).toString()), 2);
                            certificateStreams.add(new ByteArrayInputStream(bytes));
                        }
                        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                        // Loading with null creates an empty keystore, and a keystore must be
                        // loaded before entries can be set.
                        keyStore.load(null, null);
                        int size = certificateStreams.size();
                        int index = 0;
                        int position = 0;
                        // certificateStreams was filled in the order of names, so the i-th
                        // certificate is stored under the i-th name as its alias. For example,
                        // with two names the first file ends up under the first name.
                        while (position < size) {
                            Object item = certificateStreams.get(position);
                            position++;
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            InputStream stream = (InputStream) item;
                            Certificate certificate;
                            try {
                                certificate = certificateFactory.generateCertificate(stream);
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    kotlin.io.CloseableKt.closeFinally(stream, e);
                                }
                            }
                            kotlin.io.CloseableKt.closeFinally(stream, null);
                            keyStore.setCertificateEntry((String) names.get(index), certificate);
                            index = nextIndex;
                        }
                        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        // This keystore holds only the certificates loaded above, so they are the
                        // trust anchors that the factory's trust managers use.
                        trustManagerFactory.init(keyStore);
                        PaymentGateViewModel viewModel = fragment.getViewModel();
                        view.setWebViewClient(new PaymentWebViewClient(trustManagerFactory, viewModel));
                        view.getSettings().setJavaScriptEnabled(true);
                        view.getSettings().setCacheMode(2);
                        // History, cache (disk files included, because of the true flag) and form
                        // data are cleared before any page loads.
                        view.clearHistory();
                        view.clearCache(true);
                        view.clearFormData();
                        view.getSettings().setSavePassword(false);
                        view.getSettings().setSaveFormData(false);
                        view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                        // getBundle() is cast to PaymentGateBundle, and its URL is loaded only
                        // after the client and settings are in place.
                        view.loadUrl(((PaymentGateBundle) fragment.getBundle()).getUrl());
                        return view;
                    }
                default:
                    {
                        PaymentGateViewModel.Factory factory = (PaymentGateViewModel.Factory) o;
                        PaymentGateFragment.Companion companion = PaymentGateFragment.Companion;
                        return factory.create((PaymentGateBundle) fragment.getBundle());
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping it, even a checked one that invoke
            // does not declare.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so any throwable is thrown as it is; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
