package Y3

/** kotlinx's SemaphoreKt: the owner that the createSegment references ([h_2], [i_2]) name. */
class SemaphoreKt private constructor()
