package ru.taldebex.ui.meters

import ru.taldebex.core.text.TextResource
import tf.b_2

/** One service heading with its devices. */
data class MeterSection(val title: TextResource, val items: b_2<MeterItem>)
