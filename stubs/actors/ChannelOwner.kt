// Stand-in for androidx.datastore's SimpleActor: the owner of a message queue.
package actors

class ChannelOwner(@JvmField val channel: channels.Channel = channels.BufferedChannel())
