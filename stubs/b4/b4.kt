// Stand-in names (R8) for telephoto's RealZoomableState and ContentZoomFactor.
package b4

typealias m_2 = zoom.ZoomState
typealias b_2 = zoom.ZoomFactor
