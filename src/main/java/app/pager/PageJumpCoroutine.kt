/*
 * Runs a jump to page as a suspend block. Case 0 reads target's H and either calls l(page, 0)
 * directly or gives the controller a case-1 instance of this class. Case 1 performs the jump: it
 * writes the mapped index into the page state, zeroes its float field and clears e.
 */
package app.pager

class PageJumpCoroutine(
    val target: Any?,
    val page: Int,
    val caseIndex: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        when (caseIndex) {

            0 -> {
                val hAnimator = (target as d0.b1_2).H
                when (hAnimator.a) {
                    0 -> {
                        (hAnimator.c as c0.j0_2).l(page, 0)
                    }

                    else -> {
                        val pagerController = hAnimator.c as e0.a0_2
                        // The nested instance, built with caseIndex 1, is the block the controller
                        // runs to do the actual jump.
                        pagerController.c(w.t0_2.Default, PageJumpCoroutine(pagerController, page, 1))
                    }
                }
            }

            else -> {
                val pagerController = target as e0.a0_2
                pagerController.w_3.e()

                val pageOffsetFraction = 0.0
                if (-0.5 <= pageOffsetFraction && pageOffsetFraction <= 0.5) {
                    // page goes through i before it is stored, so the state holds the mapped index
                    // rather than page itself.
                    val index = pagerController.i(page)
                    val pageState = pagerController.c

                    (pageState.c as u0.y0_2).i(index)
                    (pageState.f as d0.r0_2).b(index)
                    (pageState.d as u0.x0_2).i(0.0f)
                    pageState.e = null
                    (pagerController.x.getValue() as f2.e0_2?)?.k()
                    return
                }
                d7.q.h("pageOffsetFraction 0.0 is not within the range -0.5 to 0.5")
            }
        }
    }
}
