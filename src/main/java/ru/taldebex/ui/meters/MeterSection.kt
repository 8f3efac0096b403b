package ru.taldebex.ui.meters

import ru.taldebex.core.text.TextResource
import kotlinx.collections.immutable.ImmutableList

/** One service heading with its devices. */
data class MeterSection(val title: TextResource, val items: ImmutableList<MeterItem>)
