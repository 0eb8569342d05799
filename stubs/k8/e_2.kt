// Adapter: k8.e_2 is R8's name for kotlin.jvm.functions.Function2 (Kotlin users; Java users name the real interface).
package k8

typealias e_2 = Function2<Any?, Any?, Any?>
