package app.ui

import R3.D_2
import h0.v_2
import H.o0_2
import r.W0_2
import app.ui.cards.transformHandler

class CollectingSuspendLambda(
    val offsetX: o0_2,
    val offsetY: o0_2,
) : suspend (v_2) -> Unit {

    override suspend fun invoke(it: v_2) {
        // The transform handler moves both states by the gesture's pan.
        val collectingLambda = transformHandler(it, offsetX, offsetY)

        D_2.h(it, W0_2(false, collectingLambda, null))
    }
}
