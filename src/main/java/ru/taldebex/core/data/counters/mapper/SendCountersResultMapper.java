package ru.taldebex.core.data.counters.mapper;

import java.util.List;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.model.counters.SendCountersResult;
import ru.taldebex.core.network.counters.SendCountersResponseDto;

import kotlin.collections.EmptyList;

public final class SendCountersResultMapper
implements Mapper<SendCountersResponseDto, SendCountersResult> {
    @Override
    public SendCountersResult map(SendCountersResponseDto sendCountersResponseDto) {
        // Each list is checked on its own and a null one is replaced by EmptyList.INSTANCE, so one missing list
        // does not affect the others.
        List skipped = sendCountersResponseDto.getSkipped();
        if (skipped == null) {
            skipped = EmptyList.INSTANCE;
        }
        List failed = sendCountersResponseDto.getFailed();
        if (failed == null) {
            failed = EmptyList.INSTANCE;
        }
        List passed = sendCountersResponseDto.getPassed();
        if (passed == null) {
            passed = EmptyList.INSTANCE;
        }
        return new SendCountersResult(skipped, failed, passed);
    }
}
