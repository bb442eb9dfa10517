/*
 * Flags TOT.BOL.WGT when it is not above zero. A blank value reads as ZERO, so a blank, 0 or -1.5
 * all get the error, while 0.01 passes. An event with no data field is ignored.
 */
package un.asyexpress.expressDeclaration;

import java.math.BigDecimal;

import so.i18n.IntlObj;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class R_CheckWeight extends Rule {

    public void apply(KernelEvent ke) {
        DataField df = ke.getDataField();
        if (df != null) {
            if (df.getBigDecimal(BigDecimal.ZERO).compareTo(BigDecimal.ZERO) <= 0) {
                this.setError(df, lng("Total weight should be greater than ZERO"));
            }
        }
    }

    private static String lng(String property) {
        return IntlObj.createMessage("un.asyexpress", property);
    }
}
