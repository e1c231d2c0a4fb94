package view

/** A view a presenter or handler reports to; the screens implement its subtypes. */
interface BaseView
