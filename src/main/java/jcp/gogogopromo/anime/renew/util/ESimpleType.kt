/*
 * Three list types, each carrying its lowercase string form.
 */
package jcp.gogogopromo.anime.renew.util

@Suppress("SpellCheckingInspection")
enum class ESimpleType(val string: String) {
    PICKUP("pickup"), RELEASED("released"), Genre("genre"),
}
