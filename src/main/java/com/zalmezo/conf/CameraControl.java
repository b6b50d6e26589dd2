/*
 * Drives the camera's pan-tilt and zoom through one Camera request object, using two Action
 * objects that share a single HandlerThread started in the constructor. Each public movement
 * method logs its name and passes a short command constant to the matching Action. The Action
 * subclasses turn that command into a camera request string through the nested converters and send
 * it with rotate or zoom. Their stop hooks send fixed stop strings instead. Pan-tilt and zoom keep
 * separate Action objects but share the thread and the Camera instance.
 */
package com.zalmezo.conf;

import android.os.HandlerThread;

import com.zalmezo.conf.request.Camera;
import com.zalmezo.conf.tool.Action;
import com.zalmezo.utility.Logger;

public class CameraControl {
    private final Logger log = Logger.get(this);

    public static CameraControl cameraControl = null;
    /**
     * Created on the first call and returned on every later call.
     */
    public static CameraControl getInstance() {
        if (cameraControl == null) {
            cameraControl = new CameraControl();
        }
        return cameraControl;
    }

    private final Camera cameraInterface = new Camera();
    private final HandlerThread thread = new HandlerThread("CameraControl");
    private final Action panTiltAction;
    private final Action zoomAction;

    public CameraControl() {
        // Camera actions run on their own thread.
        thread.start();
        // Receives a PanTileCommand value and maps it before calling rotate; for example "up"
        // becomes "set_pantilt_up".
        panTiltAction = new Action(thread) {
            @Override
            protected void repeatAction(String action) {
                // @Note: Ignore return value. Assume always success.
                cameraInterface.rotate(PanTileCommand.convertToCameraAction(action));
            }

            @Override
            protected void stopAction() {
                // @Note: Ignore return value. Assume always success.
                cameraInterface.rotate("set_pantilt_stop");
            }
        };

        // Same pattern as pan-tilt, but requests go through zoom and stop sends "set_zoom_stop".
        zoomAction = new Action(thread) {
            @Override
            protected void repeatAction(String action) {
                cameraInterface.zoom(ZoomCommand.convertToCameraAction(action));
            }

            @Override
            protected void stopAction() {
                // @Note: Ignore return value. Assume always success.
                cameraInterface.zoom("set_zoom_stop");
            }
        };
    }

    public static class PanTileCommand {
        public static final String UP = "up";
        public static final String DOWN = "down";
        public static final String LEFT = "left";
        public static final String RIGHT = "right";

        /**
         * Matches the command exactly and case-sensitively, so "right" gives "set_pantilt_right".
         * "Right" or any other string throws IllegalStateException, and a null command throws
         * NullPointerException from the string switch.
         */
        public static String convertToCameraAction(String command) {
            switch (command) {
                case PanTileCommand.UP:
                    return "set_pantilt_up";
                case PanTileCommand.DOWN:
                    return "set_pantilt_down";
                case PanTileCommand.LEFT:
                    return "set_pantilt_left";
                case PanTileCommand.RIGHT:
                    return "set_pantilt_right";
                default:
                    throw new IllegalStateException("Unknown command: " + command + ".");
            }
        }
    }

    public static class ZoomCommand {
        public static final String IN = "in";
        public static final String OUT = "out";

        /**
         * "in" maps to "set_zoom_tele" and "out" maps to "set_zoom_wide". Any other value throws,
         * as in the pan-tilt converter.
         */
        public static String convertToCameraAction(String command) {
            switch (command) {
                case ZoomCommand.IN:
                    return "set_zoom_tele";
                case ZoomCommand.OUT:
                    return "set_zoom_wide";
                default:
                    throw new IllegalStateException("Unknown command: " + command + ".");
            }
        }
    }

    /**
     * Each direction method passes a constant that the converter accepts, so these calls never
     * reach its default branch.
     */
    public void up() {
        log.d("up");
        panTiltAction.start(PanTileCommand.UP);
    }

    public void down() {
        log.d("down");
        panTiltAction.start(PanTileCommand.DOWN);
    }

    public void left() {
        log.d("left");
        panTiltAction.start(PanTileCommand.LEFT);
    }

    public void right() {
        log.d("right");
        panTiltAction.start(PanTileCommand.RIGHT);
    }

    /**
     * The fixed "set_pantilt_stop" request lives in the pan-tilt Action's stopAction; stopZoom
     * pairs with the zoom Action the same way.
     */
    public void stopPanTilt() {
        log.d("stopPanTilt");
        panTiltAction.stop();
    }

    public void in() {
        log.d("in");
        zoomAction.start(ZoomCommand.IN);
    }

    public void out() {
        log.d("out");
        zoomAction.start(ZoomCommand.OUT);
    }

    public void stopZoom() {
        log.d("stopZoom");
        zoomAction.stop();
    }
}
