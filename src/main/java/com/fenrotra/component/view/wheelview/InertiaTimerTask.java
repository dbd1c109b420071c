/*
 * Runs the fling motion of a WheelView, one step per run() call. The first call sets a working
 * velocity from the fling velocity, capped at ±2000. Each step moves wheelView.totalScrollY by a
 * fraction of that velocity, keeps it within the item range when the wheel does not loop, and
 * slows the velocity by 20. The handler gets message 1000 after each step. Once the speed reaches
 * 20 or less, the task calls cancelFuture() and sends message 2000 instead.
 */
package com.fenrotra.component.view.wheelview;

import java.util.TimerTask;

final class InertiaTimerTask extends TimerTask {
    float currentVelocity;
    final float velocityY;
    final WheelView wheelView;

    InertiaTimerTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.velocityY = velocity;
        // sentinel meaning "not yet initialised from velocityY"
        this.currentVelocity = 2.14748365E9F;
    }

    @Override
    public final void run() {
        // First run only. The speed is capped, so a velocityY of -3500 becomes -2000 and one of
        // 1500 stays 1500.
        if (this.currentVelocity == 2.14748365E9F) {
            if (Math.abs(this.velocityY) > 2000.0F) {
                if (this.velocityY > 0.0F) {
                    this.currentVelocity = 2000.0F;
                } else {
                    this.currentVelocity = -2000.0F;
                }
            } else {
                this.currentVelocity = this.velocityY;
            }
        }

        if (Math.abs(this.currentVelocity) >= 0.0F && Math.abs(this.currentVelocity) <= 20.0F) {
            this.wheelView.cancelFuture();
            this.wheelView.handler.sendEmptyMessage(2000);
        } else {
            // For example, 2000 × 10 / 1000 gives 20; the int cast drops the fraction, so 1550
            // gives 15.
            int scrollDelta = (int) (this.currentVelocity * 10.0F / 1000.0F);
            WheelView view = this.wheelView;
            // A positive velocity lowers totalScrollY.
            view.totalScrollY -= scrollDelta;
            if (!this.wheelView.isLoop) {
                float itemHeightOuter = this.wheelView.itemHeightOuter;
                // The limits are item offsets from initPosition: from -initPosition to
                // size-1-initPosition, each multiplied by itemHeightOuter.
                if (this.wheelView.totalScrollY <= (int) ((float) (-this.wheelView.initPosition) * itemHeightOuter)) {
                    // Setting ±40 at the limit leaves ±20 after this step's slowdown, so the next
                    // run stops the motion.
                    this.currentVelocity = 40.0F;
                    this.wheelView.totalScrollY = (int) ((float) (-this.wheelView.initPosition) * itemHeightOuter);
                } else if (this.wheelView.totalScrollY >= (int) ((float) (this.wheelView.items.size() - 1 - this.wheelView.initPosition) * itemHeightOuter)) {
                    this.wheelView.totalScrollY = (int) ((float) (this.wheelView.items.size() - 1 - this.wheelView.initPosition) * itemHeightOuter);
                    this.currentVelocity = -40.0F;
                }
            }

            // The speed moves 20 toward zero per step; from 2000 it takes 99 steps to reach 20,
            // and the motion stops on the next run.
            if ((double) this.currentVelocity < 0.0D) {
                this.currentVelocity += 20.0F;
            } else {
                this.currentVelocity -= 20.0F;
            }

            this.wheelView.handler.sendEmptyMessage(1000);
        }

    }
}
