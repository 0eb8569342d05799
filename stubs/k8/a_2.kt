// Adapter: k8.a_2 is R8's name for kotlin.jvm.functions.Function0 (Kotlin users; Java users name the real interface).
package k8

typealias a_2 = Function0<Any?>
