// Invented name of activity's ActivityResultContract, as DisposableEffectLambda names it.
package contracts

typealias ResultContract = androidx.activity.result.contract.ActivityResultContract
