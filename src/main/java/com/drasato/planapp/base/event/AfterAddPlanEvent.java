package com.drasato.planapp.base.event;

/** Posted after a plan is saved: every open day list reloads. */
public class AfterAddPlanEvent {
}
