// Stand-in for the utility library's register: the variable declarations a generated file collects.
package research.ch.cern.unicos.cpc.utilities.schneider;

import java.util.ArrayList;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Prototype scope, so that each field it is autowired into gets a register of its own.
 */
@Component
@Scope("prototype")
public class SchneiderVariableRegister extends ArrayList<String> {
}
