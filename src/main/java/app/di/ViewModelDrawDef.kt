package app.di

import app.draw.controller.DrawViewModel
import vr.a_2
import yr.d_2

object ViewModelDrawDef : Function2<d_2, a_2, Any> {

    override fun invoke(scope: d_2, params: a_2): Any {
        // Takes nothing from the scope or parameters. Each invoke returns a new DrawViewModel.
        return DrawViewModel()
    }
}
