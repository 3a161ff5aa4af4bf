/*
 * Single callback the host invokes to resume an ad flow step.
 */
package ad.workflow

interface NextStep { fun next() }
