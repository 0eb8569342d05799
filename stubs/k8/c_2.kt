// Adapter: k8.c_2 is R8's name for kotlin.jvm.functions.Function1 (Kotlin users; Java users name the real interface).
package k8

typealias c_2 = Function1<Any?, Any?>
