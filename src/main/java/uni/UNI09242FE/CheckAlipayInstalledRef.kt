/*
 * Returns the page binding's answer to whether Alipay is installed.
 */
package uni.UNI09242FE

/**
 * 检查支付宝是否已安装
 */
open class CheckAlipayInstalledRef (private val binding: GenPagesAccountBindingBinding){
    open fun invoke(): Boolean {
        return binding.gen_checkAlipayInstalled_fn();
    }
}
