package zapper

/** Implemented by the screen model that receives the channel zapper's channel changes. */
interface ZapperListener
