package app.epgpaging

/**
 * The part of one content group's channel list that the EPG has loaded: positions [startIndex]
 * (inclusive) to [endIndex] (exclusive) of a group of [listSize] channels. The channel page mapper
 * creates it for a group's first page and widens it with every later page; the channels view
 * model pages above [startIndex] and below [endIndex] until [listSize] is reached.
 */
class ContentGroupRange {
    var startIndex: Int = 0
    var endIndex: Int = 0
    var listSize: Int = 0
}
