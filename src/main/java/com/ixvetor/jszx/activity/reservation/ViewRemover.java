/*
 * Runnable that removes the owner's view from the owner's container.
 */
package com.ixvetor.jszx.activity.reservation;

final class ViewRemover implements Runnable
{
	final PopupHolder owner;
	
    ViewRemover(final PopupHolder owner)
    {
    	this.owner = owner;
    }

    @Override
    public final void run()
    {
    	owner.container.removeView(owner.view);
    }
}
