package com.drasato.planapp.base.event;

/** Posted on EventBus after a plan is saved, so that every open day list reloads. */
public class AfterAddPlanEvent {
}
