package v2

typealias h_2 = RecognitionResult
typealias g_2 = RecognitionSuccess
