// Stand-in of the uni-app x runtime (uts.sdk.modules.DCloudUniMakePhoneCall, served by no registry): phone call options.
package uts.sdk.modules.DCloudUniMakePhoneCall

open class MakePhoneCallOptions(var phoneNumber: String)
