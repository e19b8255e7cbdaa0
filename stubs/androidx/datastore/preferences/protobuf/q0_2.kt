// Stand-in for R8's merged exception class (androidx.datastore.preferences.protobuf.q0_2); kind 0 is NoWhenBranchMatchedException.
package androidx.datastore.preferences.protobuf

class q0_2(val kind: Int) : NoWhenBranchMatchedException()
