package tai.mengzhu.circle.entity;

/**
 * Declares no fields or methods, so its instances carry no state.
 */
public class HomeBean {
}
