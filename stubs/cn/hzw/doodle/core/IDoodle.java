// Stand-in for Doodle's IDoodle: the drawing surface handed to the listener.
package cn.hzw.doodle.core;

public interface IDoodle {
}
