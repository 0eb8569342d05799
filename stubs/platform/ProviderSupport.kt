// Adapter: invented names for okhttp's platform checks: ConscryptSupport.isAvailable =
// ConscryptPlatform.isSupported, FallbackProviderSupport.isAvailable = BouncyCastlePlatform.isSupported.
package platform

import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.ConscryptPlatform

object ConscryptSupport {
    @JvmField
    val isAvailable: Boolean = ConscryptPlatform.isSupported
}

object FallbackProviderSupport {
    @JvmField
    val isAvailable: Boolean = BouncyCastlePlatform.isSupported
}
