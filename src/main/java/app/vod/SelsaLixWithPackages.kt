/*
 * Pairs a SelsaLix with an untyped list of packages and holds both unchanged.
 */
package app.vod

import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.SelsaLix

class SelsaLixWithPackages(
    val selsaLix: SelsaLix,
    val packages: List<*>
)
