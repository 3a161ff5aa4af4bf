package event

/** Step-count update delivered on the event bus; the step clock-in page subscribes to it. */
class StepsEvent
