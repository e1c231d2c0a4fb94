package headermode

/** How a grid's header is laid out: collapsed, expanded, or as it first shows. */
interface HeaderMode
