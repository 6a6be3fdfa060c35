// Stand-in of the uni-app x runtime (io.dcloud.uniapp.framework.extapi, served by no registry): navigation and tab bar options.
package io.dcloud.uniapp.framework.extapi

open class NavigateToOptions(var url: String)
open class SwitchTabOptions(var url: String)
open class HideTabBarOptions(var animation: Boolean? = null)
