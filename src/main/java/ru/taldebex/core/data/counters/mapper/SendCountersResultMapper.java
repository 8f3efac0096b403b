package ru.taldebex.core.data.counters.mapper;

import java.util.List;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.model.counters.SendCountersResult;
import ru.taldebex.core.network.counters.SendCountersResponseDto;

import te.r_2;

public final class SendCountersResultMapper
implements Mapper<SendCountersResponseDto, SendCountersResult> {
    @Override
    public SendCountersResult map(SendCountersResponseDto sendCountersResponseDto) {
        // Each list is checked on its own and a null one is replaced by r_2.t, so one missing list
        // does not affect the others.
        List skipped = sendCountersResponseDto.getSkipped();
        if (skipped == null) {
            skipped = r_2.t;
        }
        List failed = sendCountersResponseDto.getFailed();
        if (failed == null) {
            failed = r_2.t;
        }
        List passed = sendCountersResponseDto.getPassed();
        if (passed == null) {
            passed = r_2.t;
        }
        return new SendCountersResult(skipped, failed, passed);
    }
}
