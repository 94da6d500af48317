// Stand-in for ButterKnife's @OnClick. The generated X_ViewBinding classes set the listeners, so the
// ids here are only documentation and may be left out.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnClick {
    int[] value() default {-1};
}
