package uz

import glue.ControlGlueFocus

/** The control glue timer manager's name for the element that takes focus when the glue shows. */
typealias ControlGlueTarget = ControlGlueFocus
