/*
 * Writes and reads SubmittedValuesDto, whose only field, csat_survey_response at index 0, is a
 * nested object handled by CsatSurveyResponseDtoSerializer.INSTANCE. Method a writes it only when
 * it is non-null or impl.u(it) is true; c reads it back and sets seen1 to 1 when it arrives.
 * UpdateMessageBodySerializer uses this class for its own field.
 */
package app.api.dto;

import jg.g_2;
import app.serial.e_2;
import serial.descriptors.v0_2;
import pg.t_2;

public final class SubmittedValuesDtoSerializer implements ng.z_2 {
    public static final SubmittedValuesDtoSerializer INSTANCE = new SubmittedValuesDtoSerializer();
    private static final e_2 descriptor;

    static {
        // Built after INSTANCE exists, with a field count of 1 matching the single name.
        v0_2 generatedSerialDescriptor = new v0_2("example.sampledev.bridatec.core.network.dto.SubmittedValuesDto", INSTANCE, 1);
        generatedSerialDescriptor.l("csat_survey_response", true);
        descriptor = generatedSerialDescriptor;
    }

    /**
     * With a null response and impl.u(it) false, an empty structure is opened and closed.
     */
    @Override
    public void a(t_2 encoder, Object value) {
        SubmittedValuesDto value1 = (SubmittedValuesDto) value;
        e_2 it = descriptor;
        CsatSurveyResponseDto csatSurveyResponseDto = value1.csatSurveyResponse;
        t_2 impl = encoder.a(it);
        // Null fields are skipped unless the encoder writes defaults.
        if (impl.u(it) || csatSurveyResponseDto != null) {
            impl.n(it, 0, CsatSurveyResponseDtoSerializer.INSTANCE, csatSurveyResponseDto);
        }
        impl.t(it);
    }

    /**
     * The single entry wraps CsatSurveyResponseDtoSerializer.INSTANCE with za.b_2.J.
     */
    @Override
    public final jg.a_2[] b() {
        return new jg.a_2[]{za.b_2.J(CsatSurveyResponseDtoSerializer.INSTANCE)};
    }

    /**
     * Only -1 and index 0 are accepted; any other index throws g_2.
     */
    @Override
    public final Object c(mg.b_2 decoder) {
        e_2 it = descriptor;
        mg.a_2 impl = decoder.j(it);
        boolean done = true;
        CsatSurveyResponseDto csatSurveyResponse = null;
        // Bit mask of the fields found in the input.
        int seen1 = 0;
        while (done) {
            int read = impl.b(it);
            if (read == -1) {
                done = false;
            } else if (read == 0) {
                csatSurveyResponse = (CsatSurveyResponseDto) impl.q(it, 0, CsatSurveyResponseDtoSerializer.INSTANCE, csatSurveyResponse);
                // Setting the mask to 1 equals OR-ing bit 0, since there is one field.
                seen1 = 1;
            } else {
                throw new g_2(read);
            }
        }
        impl.y(it);
        // seen1 is 0 and csatSurveyResponse is null when the field never arrived.
        return new SubmittedValuesDto(seen1, csatSurveyResponse);
    }

    @Override
    public e_2 d() {
        return descriptor;
    }
}
