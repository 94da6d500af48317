/*
 * Abstract base whose subclasses implement check, calc (both boolean) and clear.
 */
package tai.mengzhu.circle.entity;

public abstract class BaseGeometricModel {

    public abstract boolean check();

    public abstract boolean calc();

    public abstract void clear();
}
