package app.ui

import R3.D_2
import h0.v_2
import H.o0_2
import r.W0_2
import app.ui.cards.ListItemsContent

class CollectingSuspendLambda(
    val one: o0_2,
    val two: o0_2,
) : suspend (v_2) -> Unit {

    override suspend fun invoke(it: v_2) {
        // Kind 2 of ListItemsContent is the one used here, with both states passed in.
        val collectingLambda = ListItemsContent(it, 2, one, two)

        D_2.h(it, W0_2(false, collectingLambda, null))
    }
}
