// Library internals that the decompiler merged into QrTicketRenderer.java and that no app code calls.
// Kept aside as they stood in the first commit (line numbers of that file); not in the build (README.md).

// line 50
public final class QrTicketRenderer implements d6.a_2 {

// lines 120-130
    public QrTicketRenderer(d6.a_2 contextProvider, d6.a_2 backendProvider, d6.a_2 valueComparatorProvider,
            d6.a_2 listenerProvider, d6.a_2 executorProvider, d6.a_2 coordinatorProvider, d6.a_2 clockProvider) {
        this.variant = 0;
        this.host = contextProvider;
        this.bitmap = backendProvider;
        this.calleNumeroChunked = valueComparatorProvider;
        this.fechaExpStrChunked = listenerProvider;
        this.fechaExpFechaChunked = executorProvider;
        this.rangoExpChunked = coordinatorProvider;
        this.footerLines = clockProvider;
    }

// lines 584-587
    @Override // d6.a_2
    public Object get() {
        return new z1.i_2((Context) ((d6.a_2) this.host).get(), (w1.d_2) ((d6.a_2) this.bitmap).get(), (a2.c_2) ((d6.a_2) this.calleNumeroChunked).get(), (ItemListener) ((d6.a_2) this.fechaExpStrChunked).get(), (Executor) ((d6.a_2) this.fechaExpFechaChunked).get(), (b2.b_2) ((d6.a_2) this.rangoExpChunked).get(), (c2.a_2) ((d6.a_2) this.footerLines).get());
    }
